/*
 * Describes a callable declaration reflectively: it exposes the signature and modifiers, and
 * invokes the declaration either with positional arguments through call or with arguments keyed by
 * CallableParameter through callBy, both returning R.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.lang.reflect.InvocationTargetException

interface CallableMember<out R> : AnnotatedMember {
    fun getName(): String
    fun getParameters(): List<CallableParameter>
    fun getReturnType(): NavigationEntry
    fun getTypeParameters(): List<TypeParameterRef>
    fun getVisibility(): MemberVisibility
    fun isAbstract(): Boolean
    fun isFinal(): Boolean
    fun isOpen(): Boolean
    fun isSuspend(): Boolean
    fun call(vararg args: Any?): R
    @Throws(InstantiationException::class, InvocationTargetException::class, CallableAccessException::class)
    fun callBy(args: Map<CallableParameter, Any?>): R
}
