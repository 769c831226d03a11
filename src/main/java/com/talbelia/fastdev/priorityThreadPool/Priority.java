/*
 * Three priority levels, declared so the ordinal rises as priority falls.
 */
package com.talbelia.fastdev.priorityThreadPool;

/**
 * @describe：优先级
 */

public enum Priority {
    HIGH,
    NORMAL,
    LOW
    ;
    Priority() {
    }
}
