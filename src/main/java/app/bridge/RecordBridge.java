/*
 * Declares a set of callback interfaces that work on Kotlin reflection metadata types such as
 * ClassId, Name, ClassLiteralValue and SourceElement. The interfaces nest into one another:
 * Launcher yields a Stepper, Stepper.advance yields a Handler, and Handler can chain to another
 * Handler or look up a Listener, whose next returns a Handler again. writeRecord takes a Launcher
 * and readRecord takes a Stepper, each with a byte array.
 */
package app.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface RecordBridge {
    interface Listener {
        void begin();
        void onEvent(Object event);
        void onPair(ClassId element, Name attribute);
        void onMessage(ClassLiteralValue message);
        Handler next(ClassId element);
    }

    interface Handler {
        void start();
        void transfer(Name source, ClassId element, Name target);
        Handler chain(Name attribute, ClassId element);
        Listener lookup(Name attribute);
        void apply(Name attribute, Object value);
        void report(Name source, ClassLiteralValue message);
    }

    /**
     * Adds a positional variant of advance that also takes an index.
     */
    interface IndexedStepper extends Stepper {
        Handler advanceAt(int index, ClassId element, SourceElement attributes);
    }

    interface Stepper {
        void finish();
        Handler advance(ClassId element, SourceElement attributes);
    }

    /**
     * launch returns a plain Stepper, while open returns the indexed form.
     */
    interface Launcher {
        Stepper launch(Name attribute, String tag, Object options);
        IndexedStepper open(Name attribute, String tag);
    }

    KotlinClassHeader getSession();
    void writeRecord(Launcher launcher, byte[] data);
    void readRecord(Stepper frame, byte[] data);
    ClassId getElement();
    String getLocation();
}
