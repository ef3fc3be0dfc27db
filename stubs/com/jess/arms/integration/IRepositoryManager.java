/*
 * Stand-in for the MVP framework (com.jess.arms), which no reachable registry serves.
 */
package com.jess.arms.integration;

/**
 * Hands data sources to the models; the launch model asks it for nothing.
 */
public interface IRepositoryManager {
}
