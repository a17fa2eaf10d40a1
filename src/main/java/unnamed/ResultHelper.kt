/*
 * Bridges kotlin.Result, Result2 and Outcome so that success values and errors can pass between
 * these forms. zipResults relies on toOutcome to combine two Results, while the Result2 helpers
 * unwrap or transform a success and leave a failure's error as it is.
 */
package unnamed

import kotlin.Result

fun <T> Result<T>.toOutcome(): Outcome<T> {
    val value = getOrNull()
    val exception = exceptionOrNull()
    // A success holding null is not treated as a success. It falls through to the last branch and
    // becomes a Failure carrying an "Unknown error" exception.
    return if (value != null) {
        Outcome.Success(value)
    } else if (exception != null) {
        Outcome.Failure(exception)
    } else {
        Outcome.Failure(Exception("Unknown error"))
    }
}

fun <T> Result2<T>.toResult(): Result<T> {
    val value: T
    val exception: Throwable
    return when (this) {
        is Result2.Success -> {
            value = this.value
            Result.success(value)
        }
        is Result2.Failure -> {
            exception = this.error
            Result.failure(exception)
        }
    }
}

/**
 * The value of a success; a failure throws its error.
 */
fun <T> Result2<T>.getOrThrow(): T = when (this) {
    is Result2.Success -> value
    is Result2.Failure -> throw error
}

/**
 * The value of a success; null for a failure.
 */
fun <T> Result2<T>.getOrNull(): T? = when (this) {
    is Result2.Success -> value
    is Result2.Failure -> null
}

fun <T, R, S> zipResults(
    result1: Result<T>,
    result2: Result<R>,
    transform: (T, R) -> S
): Result<S> {
    return when (val outcome1 = result1.toOutcome()) {
        is Outcome.Success -> {
            // result2 is examined only after result1 succeeds, so if both fail, the error from
            // result1 is the one returned.
            when (val outcome2 = result2.toOutcome()) {
                is Outcome.Success -> {
                    Result.success(transform(outcome1.value, outcome2.value))
                }

                is Outcome.Failure -> {
                    Result.failure(outcome2.error)
                }
            }
        }

        is Outcome.Failure -> Result.failure(outcome1.error)

    }
}

fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> {
    // A failure passes through as it is; transform runs only on a success.
    return when (this) {
        is Result2.Success -> Result2.Success(transform(this.value))
        is Result2.Failure -> this
    }
}
