package unnamed

import com.google.firebase.components.ComponentFactory

/**
 * Firebase's ComponentFactory under the name the component registrars here implement.
 */
interface InstanceFactory : ComponentFactory<Any>
