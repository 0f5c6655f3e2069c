package androidx.databinding;

// Normally generated per app; empty, as the app and the auth library have no instance @BindingAdapter.
public interface DataBindingComponent {}
