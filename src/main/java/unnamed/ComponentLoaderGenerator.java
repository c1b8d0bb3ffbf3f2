/*
 * Reuses AutoLoaderGenerator's generate unchanged for the AutoComponentAdLoader annotation,
 * writing AutoComponentAdLoaders with the same CLASSES array.
 */
package unnamed;

import com.xm.ark.processor.annotation.AutoComponentAdLoader;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/** Writes com.xm.ark.processor.generated.AutoComponentAdLoaders: the classes marked {@link AutoComponentAdLoader}. */
public class ComponentLoaderGenerator extends AutoLoaderGenerator {
    public ComponentLoaderGenerator(Types types, Filer filer, Elements elements, Messager messager) {
        // The simple name is also the generated file's name in the shared package, so it has to
        // stay distinct.
        super(filer, elements, messager, AutoComponentAdLoader.class, "AutoComponentAdLoaders");
    }
}
