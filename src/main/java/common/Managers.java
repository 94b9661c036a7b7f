/*
 * Creates one shared ExecutorManager when this class first loads.
 */
package common;

import util.ExecutorManager;

/**
 * Process-wide helper instances.
 */
public abstract class Managers {

    public static final ExecutorManager executorManager = new ExecutorManager();
}
