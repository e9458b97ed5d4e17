/*
 * Four possible registration outcomes, given as plain constants with no data.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

enum class RegistrationResult {
    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}
