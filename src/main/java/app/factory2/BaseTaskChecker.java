/*
 * Builder stores a Factory.Provider, and build wraps it in a BaseTaskChecker whose create
 * delegates to that provider. ProviderImpl answers with the shared DefaultFactory. The constructor
 * rejects a null builder but accepts a null provider, which then throws only when create is
 * called.
 */
package app.factory2;

public class BaseTaskChecker {

    public Builder builder;

    public BaseTaskChecker(Builder mBuilder) {
        if (mBuilder == null) {
            throw new IllegalArgumentException("builder is null");
        }
        builder = mBuilder;
    }

    public Factory create() {
        return Builder.getProvider(builder).create();
    }

    public static class Builder {
        public Factory.Provider provider;

        public Builder(Factory.Provider provider) {
            this.provider = provider;
        }

        public BaseTaskChecker build() {
            return new BaseTaskChecker(this);
        }

        public static Factory.Provider getProvider(Builder builder) {
            return builder.provider;
        }
    }

    public static final class ProviderImpl implements Factory.Provider {

        @Override
        public Factory create() {
            return getDefaultFactory();
        }

        public DefaultFactory getDefaultFactory() {
            return DefaultFactory.getInstance();
        }
    }

}
