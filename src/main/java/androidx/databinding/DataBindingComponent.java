package androidx.databinding;

/** Written by the data-binding compiler for each app; this app has no instance binding adapters. */
public interface DataBindingComponent {
}
