/*
 * Suspends while DataSource2 loads data for argument 1, returning it untyped.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb

import obnenia.deletedphotos.recover.deleted.message.ui.view.DataSource2

internal suspend fun keyWordDataCoroutine(): Any =
    DataSource2.loadData(1)
