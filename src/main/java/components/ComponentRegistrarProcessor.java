package components;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

/** Turns a registrar's components into the ones that get registered. */
public interface ComponentRegistrarProcessor {
    List wrapComponents(ComponentRegistrar registrar);
}
