// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.transformer;

public enum TransitionEffect {
    Accordion
}
