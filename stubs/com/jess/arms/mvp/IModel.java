/*
 * Stand-in for the MVP framework (com.jess.arms), which no reachable registry serves.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
