// Stand-in for Play services' Task, a type ResultSource names.
package com.google.android.gms.tasks;

/**
 * Empty and not generic, unlike Play services' Task<TResult>.
 */
public class Task {
}
