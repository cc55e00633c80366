package popup;

/**
 * One popup of a startup chain.
 */
public interface PopupTask {

    /**
     * Asked by the chain each time next reaches this task.
     */
    boolean shouldShow();

    /** Shows the popup; when it closes it hands on with chain.next(). */
    void show(PopupChain chain);
}
