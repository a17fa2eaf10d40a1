package unnamed

/**
 * The client's shared configuration, handed to the classes that read it. Members are added as
 * their callers come into the build.
 */
class ClientCommonConfig
