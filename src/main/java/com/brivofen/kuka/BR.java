package com.brivofen.kuka;

/**
 * Binding-variable ids. The screens return viewMode (or its value 3) from initVariableId().
 */
public final class BR {
    public static final int viewMode = 3;
}
