package com.evravan.jewelflowpro.interfaces;

/**
 * Reports a worker's id together with its new status string.
 */
public interface WorkerStatusChangeListener {
    void WorkerStatusChange(String WorkerId,String Status);
}
