package androidx.databinding;

/**
 * The binding component an app build generates to hand binding adapters to the bindings; this app
 * has no instance binding adapters, so it holds nothing.
 */
public interface DataBindingComponent {
}
