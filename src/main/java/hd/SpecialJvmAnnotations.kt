/*
 * Provides fixed ClassId values for annotations that get special handling when JVM classes are
 * loaded. It also checks whether a compiled class carries the repeatable-container
 * meta-annotation. It does this check by walking the class's annotations with a visitor that sets
 * a local flag.
 */
package hd

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

object SpecialJvmAnnotations {
    /**
     * Each fully qualified name becomes a top-level ClassId. The LinkedHashSet keeps the six
     * entries in list order and would merge duplicates.
     */
    private val SPECIAL_ANNOTATIONS: Set<ClassId> =
        listOf(JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION)
            .mapTo(LinkedHashSet<ClassId>()) { ClassId.topLevel(it) }

    private val JAVA_LANG_ANNOTATION_REPEATABLE: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    fun javaLangAnnotationRepeatable(): ClassId = JAVA_LANG_ANNOTATION_REPEATABLE

    fun specialAnnotations(): Set<ClassId> = SPECIAL_ANNOTATIONS

    fun isAnnotatedWithContainerMetaAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        var hasRepeatableAnnotation = false
        klass.loadClassAnnotations(object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitAnnotation(
                classId: ClassId,
                source: SourceElement
            ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                // The flag is set when any visited annotation's id is the container meta-annotation.
                if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
                    hasRepeatableAnnotation = true
                }
                // Returning null means the visitor does not read the annotation's arguments.
                return null
            }
            override fun visitEnd() {}
        }, null)
        // The flag stays false when no visited annotation matches, including when the class has
        // none.
        return hasRepeatableAnnotation
    }
}
