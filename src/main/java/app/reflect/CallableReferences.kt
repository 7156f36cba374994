/*
 * Builds a KFunction for a lambda or function reference from the Kotlin metadata on its class. It
 * reads data1 and data2, turns them into a function proto, then into a descriptor, and wraps that
 * in KFunctionImpl. Null is returned when the class has no metadata or no data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import kotlin.Metadata
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.EmptyContainerForLocal
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Accesses function metadata for callable reference.
 */
fun <R> readCallable(callable: Function<R>): KFunction<R>? {
    // A class lacking the Metadata annotation yields null.
    val metadata = callable.javaClass.getAnnotation(Metadata::class.java) ?: return null

    val data = metadata.data1
    if (data.isEmpty()) {
        return null
    }

    // data1 holds the encoded proto, and data2 gives the strings that nameResolver uses to read
    // its names.
    val (nameResolver, proto) = JvmProtoBufUtil.readFunctionDataFrom(data, metadata.data2)
    // The flag is true when bit 8 of extraInt is set; for example 9 gives true and 1 gives false.
    val metadataVersion = JvmMetadataVersion(
        metadata.metadataVersion,
        (metadata.extraInt and 8) != 0
    )
    val typeTable = TypeTable(proto.typeTable)
    val descriptor = deserializeToDescriptor(
        callable.javaClass,
        proto,
        nameResolver,
        typeTable,
        metadataVersion,
        MemberDeserializer::loadFunction
    )

    // The function is not tied to any declaring class, and the cast to R is unchecked.
    @Suppress("UNCHECKED_CAST")
    return KFunctionImpl(
        container = EmptyContainerForLocal,
        descriptor = descriptor
    ) as KFunction<R>
}
