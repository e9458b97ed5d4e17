/*
 * Wraps a reflected field so it can be used through the field-descriptor interface. It exposes the
 * field as a member, reports whether it is an enum constant, and maps its generic declared type to
 * a primitive, array, wildcard or classifier type model.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class FieldMember extends ReflectMemberBase implements FieldDescriptor {
    public final Field javaField;

    public FieldMember(Field field) {
        Intrinsics.checkNotNullParameter(field, "member");
        this.javaField = field;
    }

    @Override
    public Member getMember() {
        return this.javaField;
    }

    @Override
    public TypeModel getType() {
        Type genericType = this.javaField.getGenericType();
        Intrinsics.checkNotNullExpressionValue(genericType, "member.genericType");
        Intrinsics.checkNotNullParameter(genericType, "type");
        // Only a primitive Class gets a primitive model, so a plain non-primitive class goes on to
        // the checks below. For example, int.class gives PrimitiveTypeModel, String[].class gives
        // ArrayTypeModel and String.class gives ClassifierTypeModel.
        boolean isClass = genericType instanceof Class;
        if (isClass) {
            Class<?> type = (Class<?>) genericType;
            if (type.isPrimitive()) {
                return new PrimitiveTypeModel(type);
            }
        }
        // Arrays (generic or plain) first, then wildcards, everything else is a classifier type
        return !(genericType instanceof GenericArrayType) && (!isClass || !((Class<?>) genericType).isArray())
                ? genericType instanceof WildcardType ? new WildcardTypeModel((WildcardType) genericType) : new ClassifierTypeModel(genericType)
                : new ArrayTypeModel(genericType);
    }

    @Override
    public boolean isEnumConstant() {
        return this.javaField.isEnumConstant();
    }

    @Override
    public boolean isSynthetic() {
        return false;
    }
}
