/*
 * ClassValue whose computeValue throws AbstractMethodError for any class it is asked about.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class ClassValueCache : ClassValue<Any>() {
    override fun computeValue(type: Class<*>): Any {
        throw AbstractMethodError()
    }
}
