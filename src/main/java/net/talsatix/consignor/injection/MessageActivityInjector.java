/*
 * Hands MessageActivity its presenter through an injector built from a MessageActivityFactory
 * module. A caller runs builder(), then module(...), then build(), and may call inject on the
 * result any number of times. Each call has MessageActivityModule_ProvidePresenterFactory make a
 * presenter from that module and passes it, with the activity, to MessageInjector.inject.
 */
package net.talsatix.consignor.injection;

import dagger.internal.Preconditions;
import net.talsatix.consignor.module.MessageActivityFactory;
import net.talsatix.consignor.injection.module.MessageActivityModule_ProvidePresenterFactory;
import net.talsatix.consignor.ui.activity.MessageActivity;
import net.talsatix.consignor.ui.activity.MessageInjector;

public final class MessageActivityInjector implements MessageActivityMembersInjector {
    private MessageActivityFactory module;

    /**
     * Every call starts a new builder with no module.
     */
    public static MessageActivityInjectorBuilder builder() {
        return new MessageActivityInjectorBuilder();
    }

    private MessageActivityInjector(MessageActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Only the module reference is copied, so one builder can yield several injectors, each bound
     * to the module set at its build call.
     */
    private void initialize(MessageActivityInjectorBuilder builder) {
        module = builder.module;
    }

    @Override
    public void inject(MessageActivity activity) {
        injectActivity(activity);
    }

    private MessageActivity injectActivity(MessageActivity instance) {
        // Each inject call asks the module for a new presenter; nothing is kept between calls.
        MessageInjector.inject(
            instance, MessageActivityModule_ProvidePresenterFactory.proxyProvidePresenter(module));
        return instance;
    }

    public static final class MessageActivityInjectorBuilder {
        private MessageActivityFactory module;

        private MessageActivityInjectorBuilder() {}

        public MessageActivityMembersInjector build() {
            // Fails when module(...) was never called; a null argument is refused there.
            if (module == null) {
                throw new IllegalStateException(MessageActivityFactory.class.getCanonicalName() + " must be set");
            }
            return new MessageActivityInjector(this);
        }

        /**
         * A second call replaces the first module; the builder is returned so the calls chain.
         */
        public MessageActivityInjectorBuilder module(MessageActivityFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
