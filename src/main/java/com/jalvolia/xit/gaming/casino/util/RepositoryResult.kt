/*
 * Models a repository call as success with data, error with an optional message, loading, or
 * empty. The is-flags let callers test the state without casts.
 */
package com.jalvolia.xit.gaming.casino.util

sealed class RepositoryResult<out T> {
    data class Success<T>(val data: T) : RepositoryResult<T>()
    data class Error(val message: String?) : RepositoryResult<Nothing>()
    object Loading : RepositoryResult<Nothing>()
    object Empty : RepositoryResult<Nothing>()

    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    val isLoading: Boolean get() = this is Loading
    val isEmpty: Boolean get() = this is Empty
}
