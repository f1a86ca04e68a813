package app.di

/**
 * Root address of the content and account server; NetworkModule appends the service paths.
 */
object ServerSettings {
    /**
     * Service paths are appended to this value, so keep the trailing slash.
     */
    var contentBaseUrl: String = "https://panel.example/"
}
