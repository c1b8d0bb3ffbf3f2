/*
 * Reuses AutoLoaderGenerator's generate for the SceneSdkDoLaunch annotation, writing
 * SceneSdkDoLaunches with the binary names of the marked classes in its CLASSES array.
 */
package unnamed;

import com.xm.ark.processor.annotation.SceneSdkDoLaunch;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/** Writes com.xm.ark.processor.generated.SceneSdkDoLaunches: the classes marked {@link SceneSdkDoLaunch}. */
public class SceneLaunchGenerator extends AutoLoaderGenerator {
    public SceneLaunchGenerator(Types types, Filer filer, Elements elements, Messager messager) {
        super(filer, elements, messager, SceneSdkDoLaunch.class, "SceneSdkDoLaunches");
    }
}
