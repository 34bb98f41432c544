package com.hina.analytics.autotrack.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for the Hina analytics marker annotation (not served by any registry).
 */
@Target(ElementType.METHOD)
public @interface AutoTrackAnnotationInstrumented {
}
