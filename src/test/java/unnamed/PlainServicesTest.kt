/*
 * Plain JVM tests that run without Robolectric: the expiry boundary of ClickRecord, and
 * AdAnnotationProcessor run through the system Java compiler on a small source file. The processor
 * test compiles into a temporary folder and loads the generated classes with a class loader over
 * that folder. It then reads each generated class's static CLASSES array.
 */
package unnamed

import com.xm.ark.processor.annotation.AutoAdLoader
import java.io.File
import java.net.URLClassLoader
import javax.tools.ToolProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class PlainServicesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun clickRecordExpiresThreeDaysAfterTheClick() {
        // 3 × 24 × 3600 × 1000 = 259,200,000 ms. A click one minute short of that is not expired,
        // and a click exactly three days old is.
        val threeDays = 3 * 24 * 3600 * 1000L
        val record = ClickRecord()
        record.clickTime = System.currentTimeMillis() - threeDays + 60_000
        assertFalse(record.isExpired)
        record.clickTime = System.currentTimeMillis() - threeDays
        assertTrue(record.isExpired)
    }

    @Test
    fun annotationProcessorWritesOneListPerAnnotation() {
        val source = tmp.newFile("Ads.java")
        source.writeText("""
            package demo;
            import com.xm.ark.processor.annotation.*;
            @AutoAdLoader class BannerLoader {}
            @AutoAdLoader class SplashLoader {}
            @AutoComponentAdLoader class Feed { @SceneSdkDoLaunch static class Start {} }
        """.trimIndent())
        val classes = tmp.newFolder("classes")
        // Puts the jar holding AutoAdLoader on the compile classpath, so the annotations imported
        // by the source resolve.
        val classpath = File(AutoAdLoader::class.java.protectionDomain.codeSource.location.toURI()).path
        val javac = ToolProvider.getSystemJavaCompiler()
        val files = javac.getStandardFileManager(null, null, null)
        val task = javac.getTask(null, files, null,
            listOf("-d", classes.path, "-s", tmp.newFolder("gen").path, "-cp", classpath),
            null, files.getJavaFileObjects(source))
        // Sets the processor directly on the task, so it runs regardless of any service
        // registration.
        task.setProcessors(listOf(AdAnnotationProcessor()))
        assertTrue(task.call())

        val loader = URLClassLoader(arrayOf(classes.toURI().toURL()))
        // The names are sorted before comparison, so the order the processor writes them in does
        // not matter. A nested class appears under its binary name with $.
        fun listed(name: String) = (loader.loadClass("com.xm.ark.processor.generated.$name")
            .getField("CLASSES").get(null) as Array<*>).map { it as String }.sorted().toTypedArray()
        assertArrayEquals(arrayOf("demo.BannerLoader", "demo.SplashLoader"), listed("AutoAdLoaders"))
        assertArrayEquals(arrayOf("demo.Feed"), listed("AutoComponentAdLoaders"))
        assertArrayEquals(arrayOf("demo.Feed\$Start"), listed("SceneSdkDoLaunches"))
    }
}
