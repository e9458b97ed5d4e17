/*
 * Adds no members to FunctionBase and only fixes twelve parameter types plus the result R.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface FunctionWithTwelveParams<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> : FunctionBase<R>
