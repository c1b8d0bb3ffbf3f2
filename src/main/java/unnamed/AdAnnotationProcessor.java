/*
 * Runs at compile time to hand each processing round to three code generators, sharing the
 * compiler's type, element, file and message utilities captured once in init. The compiler must
 * call init before process, since process passes those fields straight to each generator.
 */
package unnamed;

import com.xm.ark.processor.annotation.AutoAdLoader;
import com.xm.ark.processor.annotation.AutoComponentAdLoader;
import com.xm.ark.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * Annotation processor for {@link SceneSdkDoLaunch}, {@link AutoAdLoader} and {@link AutoComponentAdLoader}.
 */
public class AdAnnotationProcessor extends AbstractProcessor {

    private Types types;
    private Filer filer;
    private Elements elements;
    private Messager messager;

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnvironment) {
        // A fresh generator of each kind is built every round, and all three see the same
        // annotation set and round, in this fixed order.
        new AutoLoaderGenerator(types, filer, elements, messager).generate(annotations, roundEnvironment);
        new ComponentLoaderGenerator(types, filer, elements, messager).generate(annotations, roundEnvironment);
        new SceneLaunchGenerator(types, filer, elements, messager).generate(annotations, roundEnvironment);
        // Returning true claims these annotations, so no later processor is asked to handle them.
        return true;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        types = processingEnv.getTypeUtils();
        elements = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotationList = new HashSet<String>();
        annotationList.add(SceneSdkDoLaunch.class.getCanonicalName());
        annotationList.add(AutoAdLoader.class.getCanonicalName());
        annotationList.add(AutoComponentAdLoader.class.getCanonicalName());
        return annotationList;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Reports the newest source level the running compiler knows, so newer source code does
        // not trigger an unsupported-version warning.
        return SourceVersion.latestSupported();
    }
}
