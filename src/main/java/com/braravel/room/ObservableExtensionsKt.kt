/*
 * Adds applySchedulers, which routes any Observable through SchedulerTransformer.apply() using
 * compose.
 */
package com.braravel.room

import io.reactivex.Observable

fun <T> Observable<T>.applySchedulers(): Observable<T> = this.compose(SchedulerTransformer.apply())
