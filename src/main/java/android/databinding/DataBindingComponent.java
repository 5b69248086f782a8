package android.databinding;

/**
 * Carries the instance binding adapters of the app. Every binding adapter here is static, so the
 * component has no members.
 */
public interface DataBindingComponent {
}
