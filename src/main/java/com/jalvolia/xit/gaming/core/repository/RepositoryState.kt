/*
 * The four states a repository load can be in. Each is a singleton object, so states compare by
 * identity.
 */
package com.jalvolia.xit.gaming.core.repository

/**
 * Where a repository's load stands.
 */
sealed class RepositoryState {
    object Loading : RepositoryState()
    object Success : RepositoryState()
    object Empty : RepositoryState()
    object Error : RepositoryState()
}
