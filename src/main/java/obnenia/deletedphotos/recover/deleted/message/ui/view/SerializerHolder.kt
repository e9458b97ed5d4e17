package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * Holds a [KSerializer] for type [T].
 */
class SerializerHolder<T>(val serializer: KSerializer<T>)
