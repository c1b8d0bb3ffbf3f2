/*
 * Generates, during annotation processing, one Java source file that lists the binary names of the
 * classes carrying a given annotation. The public constructor fixes that annotation to
 * AutoAdLoader and the class name to AutoAdLoaders. Subclasses pass their own pair to the
 * package-private constructor and share generate. Each generate call reads the round's marked
 * elements and builds the source text in memory. It then writes the text through the Filer and
 * reports a write failure as an error through the Messager.
 */
package unnamed;

import com.xm.ark.processor.annotation.AutoAdLoader;

import java.io.IOException;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

/**
 * Writes com.xm.ark.processor.generated.AutoAdLoaders, whose CLASSES names every class marked with
 * {@link AutoAdLoader}; the other generators do the same for their annotation.
 */
public class AutoLoaderGenerator {
    static final String PACKAGE = "com.xm.ark.processor.generated";

    private final Filer filer;
    private final Elements elements;
    private final Messager messager;
    private final Class<? extends Annotation> annotation;
    private final String simpleName;

    public AutoLoaderGenerator(Types types, Filer filer, Elements elements, Messager messager) {
        this(filer, elements, messager, AutoAdLoader.class, "AutoAdLoaders");
    }

    AutoLoaderGenerator(Filer filer, Elements elements, Messager messager,
                        Class<? extends Annotation> annotation, String simpleName) {
        this.filer = filer;
        this.elements = elements;
        this.messager = messager;
        this.annotation = annotation;
        this.simpleName = simpleName;
    }

    public void generate(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> marked = roundEnv.getElementsAnnotatedWith(annotation);
        if (marked.isEmpty()) {
            return;
        }
        // For one marked class p.A, the output is a final class holding CLASSES = {"p.A",} and a
        // private constructor; Java allows the trailing comma in an array initializer.
        StringBuilder source = new StringBuilder("package " + PACKAGE + ";\n\npublic final class "
                + simpleName + " {\n    public static final String[] CLASSES = {\n");
        for (Element element : marked) {
            // The cast needs every marked element to be a type. getBinaryName writes a nested
            // class Inner of p.Outer as p.Outer$Inner, the form Class.forName accepts.
            source.append("        \"").append(elements.getBinaryName((TypeElement) element)).append("\",\n");
        }
        source.append("    };\n\n    private ").append(simpleName).append("() {}\n}\n");
        Element[] origins = marked.toArray(new Element[0]);
        try (Writer writer = filer.createSourceFile(PACKAGE + "." + simpleName, origins).openWriter()) {
            writer.write(source.toString());
        } catch (IOException e) {
            messager.printMessage(Diagnostic.Kind.ERROR, "cannot write " + simpleName + ": " + e);
        }
    }
}
