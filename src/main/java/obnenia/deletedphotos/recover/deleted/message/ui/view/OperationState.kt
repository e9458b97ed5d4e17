package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Outcome of a rename in the download station: status 2 renamed (payload is the renamed item),
 * 4 name taken, 8 file not found, 16 empty name, 32 name unchanged.
 */
class OperationState(var status: Int, val position: Int, var payload: Any?, val mediaType: Int)
