package androidx.databinding;

/**
 * What the data binding annotation processor generates into the app: the app's layouts use no
 * binding adapters, so the component declares nothing.
 */
public interface DataBindingComponent {
}
