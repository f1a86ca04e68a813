package app.bridge;

import meta.Attributes;

/**
 * Interfaces are split by role. A Launcher starts Steppers, a Stepper yields Handlers per element,
 * and Handlers chain to further Handlers or Listeners.
 */
public interface RecordBridge {
    interface Listener {
        void begin();
        void onEvent(Object event);
        void onPair(model.Element element, model.Attribute attribute);
        void onMessage(messages.Message message);
        Handler next(model.Element element);
    }

    interface Handler {
        void start();
        void transfer(model.Attribute source, model.Element element, model.Attribute target);
        Handler chain(model.Attribute attribute, model.Element element);
        Listener lookup(model.Attribute attribute);
        void apply(model.Attribute attribute, Object value);
        void report(model.Attribute source, messages.Message message);
    }

    /**
     * Same as Stepper, but the caller also passes a position to advanceAt.
     */
    interface IndexedStepper extends Stepper {
        Handler advanceAt(int index, model.Element element, Attributes attributes);
    }

    interface Stepper {
        void finish();
        Handler advance(model.Element element, Attributes attributes);
    }

    interface Launcher {
        Stepper launch(model.Attribute attribute, String tag, Object options);
        IndexedStepper open(model.Attribute attribute, String tag);
    }

    channel.ChannelState getSession();
    /**
     * writeRecord takes a Launcher, while readRecord takes an already open Stepper.
     */
    void writeRecord(Launcher launcher, byte[] data);
    void readRecord(Stepper frame, byte[] data);
    model.Element getElement();
    String getLocation();
}
