package br.com.norrorex.makaduevento.ui.screen.newPost;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to PostActivity.postPresenter
final class PostActivityOnDestroyClosure extends MutablePropertyReference0 {
    @Override
    public Object get() {
        return ((PostActivity) receiver).getPostPresenter();
    }

    @Override
    public void set(Object value) {
        ((PostActivity) receiver).setPostPresenter((PostPresenterContract) value);
    }

    PostActivityOnDestroyClosure(PostActivity activity) {
        super(activity);
    }

    @Override
    public String getName() {
        return "postPresenter";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PostActivity.class);
    }

    @Override
    public String getSignature() {
        return "getPostPresenter()Lbr/com/norrorex/makaduevento/ui/screen/newPost/PostPresenterContract;";
    }
}
