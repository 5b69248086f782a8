package id.code.gimidriver.component;

/**
 * The app's click command. It extends the commons one, so an implementor can be handed to bindings
 * typed with either interface.
 */
public interface ExecutableCommand extends id.code.commons.android.ExecutableCommand {
}
