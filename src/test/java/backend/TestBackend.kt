package backend

import android.os.Looper
import com.obraren.tool.network.NetworkFactory
import com.xm.ark.adcore.core.ContextHolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** For tests: the backend stand-in in-process, and a wait that runs the main looper. */
object TestBackend {
    /** Starts the stand-in on a free port and points the base-URL setting at it (stop it when done); gives ContextHolder this test's app. */
    @JvmStatic
    fun start(): BackendServer {
        ContextHolder.setContext(RuntimeEnvironment.getApplication())
        val server = BackendServer.start(0, BackendServer.DEFAULT_DATA)
        NetworkFactory.baseUrl = server.baseUrl()
        return server
    }

    /** Runs the main looper until [done] holds; fails after 10 s. */
    @JvmStatic
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
