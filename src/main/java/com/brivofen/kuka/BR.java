package com.brivofen.kuka;

/**
 * Binding-variable ids. The screens return viewMode from initVariableId().
 */
public final class BR {
    public static final int viewMode = 3;
}
