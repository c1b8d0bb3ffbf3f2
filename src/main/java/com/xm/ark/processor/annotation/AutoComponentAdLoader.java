package com.xm.ark.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a class for unnamed.AdAnnotationProcessor, which lists the marked classes in a generated source. */
@Target(ElementType.TYPE)
public @interface AutoComponentAdLoader {
}
