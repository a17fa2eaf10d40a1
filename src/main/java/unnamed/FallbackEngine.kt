/*
 * Gives a feature, holder and engine that does nothing: it is always enabled, its lifecycle calls
 * return at once, and a flush reports success straight away. The companion object holds separate
 * helpers: a composable that draws a list item under a saved-state key, a pair of functions that
 * pack and clamp two-int ranges, two theme-driven list item style factories, a null-filtering map
 * copy, and createComponents. createComponents configures a database builder, checks it, loads the
 * generated database class by reflection, binds auto-migration specs, auto migrations and type
 * converters to it, and then builds the work processor, constraint trackers and schedulers on top
 * of it.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.work.impl.WorkDatabase
import java.util.ArrayDeque
import java.util.BitSet
import java.util.LinkedHashMap

/**
 * Holds no fields, so every instance behaves the same and none of its methods touch shared state.
 */
class FallbackEngine : SdkFeature, ComponentHolder, Engine {

    override val isEnabled: Boolean
        get() = true

    override fun initialize(sdkCore: FileNode, context: Context) {}

    override fun onCreate(context: Context) {}

    override fun shutdown() {}

    /**
     * The argument is ignored; the task is already complete with true, so a caller waiting on it
     * continues without blocking.
     */
    override fun flushAsync(m: Any?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    companion object {
        /** Shows the item at [index] inside the saved-state scope of [key]. */
        @Composable
        fun SkippableItem(itemProvider: ItemProvider, stateHolder: Any, index: Int, key: Any) {
            (stateHolder as SavedStateScope).Provide(key) {
                // The cast throws ClassCastException when stateHolder is not a SavedStateScope, so
                // callers must pass the holder type that Provide needs.
                itemProvider.Item(index, key)
            }
        }

        var UNSET_VALUE = -1L

        /** Clamps both halves of a packed range into 0..limit. */
        fun coerceRange(limit: Int, range: Long): Long {
            // The high half is the start and the low half is the end, and each is clamped
            // separately; coerceIn throws IllegalArgumentException if limit is negative. For
            // example, with limit 5 and packRange(2, 9), s is 2 and e is 5, so the result is
            // packRange(2, 5).
            val s = (range shr 32).toInt().coerceIn(0, limit)
            val e = (range and 0xFFFFFFFFL).toInt().coerceIn(0, limit)
            // If neither half changed, the original Long is returned as it is and nothing is
            // repacked; because both clamped halves are at least 0, the call to packRange never
            // fails.
            return if (s == (range shr 32).toInt() && e == (range and 0xFFFFFFFFL).toInt()) range
            else packRange(s, e)
        }

        /** Packs start into the high and end into the low 32 bits. */
        fun packRange(start: Int, end: Int): Long {
            // Both checks throw IllegalArgumentException with the offending pair in the message,
            // so negative ends are rejected and never wrap into the other half.
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            // For example, packRange(2, 5) is 2 shl 32 plus 5, which is 8589934597; the high half
            // reads back as 2 and the low half as 5.
            return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
        }

        @Composable
        fun listItemStyle(
            primaryColor: Long = ColorKey.LocalColors.current.primary,
            secondaryColor: Long = ColorKey.LocalColors.current.secondary,
            outlineColor: Long = ColorKey.LocalColors.current.outline,
            trailingColor: Long = ColorKey.LocalColors.current.outline,
        ): ListItemStyle {
            // The locals are read inside the composable, so a theme change recomposes this call
            // and gives remember new keys.
            val colors = ColorKey.LocalColors
            val typography = ThemeColorLocals.LocalTypography
            val background = colors.current.background
            val content = colors.current.content
            val titleStyle = typography.current.titleStyle
            val secondaryContent = colors.current.secondaryContent
            // supportingContent reuses the secondaryContent color, just as leadingContent and
            // trailingContent both reuse content.
            val supportingContent = colors.current.secondaryContent
            val bodyStyle = typography.current.bodyStyle
            val leadingContent = colors.current.content
            val captionStyle = typography.current.captionStyle
            val trailingContent = colors.current.content
            val trailingStyle = typography.current.bodyStyle
            val divider = colors.current.divider

            // All fifteen values are keys, so a new ListItemStyle is built only when at least one
            // of them changes; otherwise the same instance comes back on recomposition.
            return remember(
                background, primaryColor, secondaryColor, outlineColor, content, titleStyle,
                secondaryContent, supportingContent, bodyStyle, leadingContent, captionStyle,
                trailingContent, trailingStyle, trailingColor, divider
            ) {
                ListItemStyle(
                    background, primaryColor, secondaryColor, outlineColor, content, titleStyle,
                    secondaryContent, supportingContent, bodyStyle, leadingContent, captionStyle,
                    trailingContent, trailingStyle, trailingColor, divider
                )
            }
        }

        @Composable
        fun defaultListItemStyle(): ListItemStyle {
            val colors = ColorKey.LocalColors
            val typography = ThemeColorLocals.LocalTypography
            val background = colors.current.background
            val primaryColor = colors.current.surface
            val secondaryColor = colors.current.onSurface
            val outlineColor = colors.current.surface
            val content = colors.current.content
            val titleStyle = typography.current.titleStyle
            val secondaryContent = colors.current.secondaryContent
            val supportingContent = colors.current.secondaryContent
            val bodyStyle = typography.current.bodyStyle
            val leadingContent = colors.current.content
            val captionStyle = typography.current.captionStyle
            val trailingContent = colors.current.content
            val trailingStyle = typography.current.bodyStyle
            val trailingColor = colors.current.outline
            val divider = colors.current.divider

            return remember(
                background, primaryColor, secondaryColor, outlineColor, content, titleStyle,
                secondaryContent, supportingContent, bodyStyle, leadingContent, captionStyle,
                trailingContent, trailingStyle, trailingColor, divider
            ) {
                ListItemStyle(
                    background, primaryColor, secondaryColor, outlineColor, content, titleStyle,
                    secondaryContent, supportingContent, bodyStyle, leadingContent, captionStyle,
                    trailingContent, trailingStyle, trailingColor, divider
                )
            }
        }

        /**
         * Keeps each entry whose value is non-null, null keys included, in the map's iteration
         * order; for example {a=1, b=null} becomes {a=1} before it is handed to
         * MapUtils.copyToLinkedMap.
         */
        fun copyNonNullValues(map: Map<*, *>): LinkedHashMap<*, *> {
            val result = LinkedHashMap<Any?, Any?>()
            for ((key, value) in map) {
                if (value != null) result.put(key, value)
            }
            return MapUtils.copyToLinkedMap(result)
        }

        fun createComponents(
            context: Context,
            configuration: androidx.work.Code
        ): WorkComponents {
            // The task executor comes from the configuration, and its serial executor is later set
            // as the builder's query executor.
            val taskExecutor = WorkTaskExecutor(configuration.V)
            val applicationContext = context.applicationContext
            val queryExecutor = taskExecutor.serialTaskExecutor
            // When this resource flag is true, the builder gets a null name, which makes an
            // in-memory database, and main-thread queries are allowed. Otherwise it opens the
            // named file database through DatabaseOpenHelperFactory.
            val useInMemory = context.resources.getBoolean(level10.R.bool.workmanager_test_configuration)
            val clock = configuration.I

            val builder: BaseDatabase.Builder<WorkDatabase>
            if (useInMemory) {
                builder = BaseDatabase.Builder(applicationContext, null)
                builder.allowMainThreadQueries = true
            } else {
                if ("androidx.work.workdb".isBlank()) {
                    throw IllegalArgumentException(
                        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                    )
                }
                builder = BaseDatabase.Builder(applicationContext, "androidx.work.workdb")
                builder.openHelperFactory = DatabaseOpenHelperFactory(4, applicationContext)
            }
            builder.queryExecutor = queryExecutor
            val callbacks = builder.callbacks
            // The callback gets the configuration's clock and goes into the same callbacks list
            // that DbConfiguration and the database receive later.
            callbacks.add(ClockCleanupCallback(clock))

            // The migrations cover successive schema versions, and the VersionRangeMigration
            // instances take their start and end versions as explicit arguments: 2 to 3, 5 to 6
            // and 10 to 11.
            builder.addMigration(Migration1To2.INSTANCE)
            builder.addMigration(VersionRangeMigration(applicationContext, 2, 3))
            builder.addMigration(Migration3To4.INSTANCE)
            builder.addMigration(Migration4To5.INSTANCE)
            builder.addMigration(VersionRangeMigration(applicationContext, 5, 6))
            builder.addMigration(Migration6To7.INSTANCE)
            builder.addMigration(Migration7To8.INSTANCE)
            builder.addMigration(Migration8To9.INSTANCE)
            builder.addMigration(Migration9To10(applicationContext))
            builder.addMigration(VersionRangeMigration(applicationContext, 10, 11))
            builder.addMigration(Migration11To12.INSTANCE)
            builder.addMigration(Migration12To13.INSTANCE)
            builder.addMigration(LaterSchemaMigration.INSTANCE)
            builder.addMigration(LatestSchemaMigration.INSTANCE)

            // Both flags are copied into DbConfiguration unchanged below.
            builder.requireMigration = false
            builder.allowDestructiveMigrationOnDowngrade = true

            // Missing executors fall back to each other or to the shared IO executor.
            val executor = builder.queryExecutor
            // The query executor was already set above, so the branch that normally runs is the
            // second one, which makes the transaction executor the same serial executor.
            if (executor == null && builder.transactionExecutor == null) {
                builder.transactionExecutor = DefaultExecutors.ioExecutor
                builder.queryExecutor = builder.transactionExecutor
            } else if (executor != null && builder.transactionExecutor == null) {
                builder.transactionExecutor = executor
            } else if (executor == null) {
                builder.queryExecutor = builder.transactionExecutor
            }

            val startAndEndVersions = builder.migrationStartAndEndVersions
            val notRequiredFrom = builder.migrationsNotRequiredFrom
            if (startAndEndVersions != null) {
                // Any version that is both a migration endpoint and listed in
                // migrationsNotRequiredFrom stops the build; for example, a migration from 3 to 4
                // together with a not-required entry of 4 throws.
                for (number in startAndEndVersions) {
                    val version = (number as Number).toInt()
                    if (notRequiredFrom.contains(version)) {
                        throw IllegalArgumentException(
                            Messages.appendInt(
                                version,
                                "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: "
                            ).toString()
                        )
                    }
                }
            }

            val configuredFactory = builder.openHelperFactory
            val openHelperFactory = configuredFactory ?: DefaultOpenHelperFactory()
            if (builder.autoCloseTimeout > 0L) {
                if (builder.name != null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                throw IllegalArgumentException("Cannot create auto-closing database for an in-memory database.")
            }

            val allowMainThreadQueries = builder.allowMainThreadQueries
            var journalMode = builder.journalMode
            val builderContext = builder.context
            // AUTOMATIC picks write-ahead logging unless the device is low on RAM.
            if (journalMode == BaseDatabase.JournalMode.AUTOMATIC) {
                val manager = builderContext.getSystemService("activity") as ActivityManager
                journalMode = if (!manager.isLowRamDevice) {
                    BaseDatabase.JournalMode.WRITE_AHEAD_LOGGING
                } else {
                    BaseDatabase.JournalMode.TRUNCATE
                }
            }

            val resolvedQueryExecutor = builder.queryExecutor
                ?: throw IllegalArgumentException("Required value was null.")
            val resolvedTransactionExecutor = builder.transactionExecutor
                ?: throw IllegalArgumentException("Required value was null.")

            val dbConfiguration = DbConfiguration(
                builderContext,
                builder.name,
                openHelperFactory,
                builder.migrationContainer,
                callbacks,
                allowMainThreadQueries,
                journalMode,
                resolvedQueryExecutor,
                resolvedTransactionExecutor,
                builder.requireMigration,
                builder.allowDestructiveMigrationOnDowngrade,
                notRequiredFrom,
                builder.typeConverters,
                builder.autoMigrationSpecs
            )

            // The generated implementation is named <Outer_Inner>_Impl in the same package.
            val klass = builder.klass
            // For com.x.Outer.Inner, the package is com.x, the canonical name without it is
            // Outer.Inner, the implementation name is Outer_Inner_Impl, and the class loaded is
            // com.x.Outer_Inner_Impl. A class in the default package skips the prefix.
            val fullPackage = klass.getPackage()!!.name
            var canonicalName = klass.canonicalName!!
            if (fullPackage.length != 0) {
                canonicalName = canonicalName.substring(fullPackage.length + 1)
            }
            val implName = canonicalName.replace('.', '_') + "_Impl"
            val instance: Any
            try {
                val implClass = Class.forName(
                    if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                    true,
                    klass.classLoader
                )
                // newInstance needs an accessible no-argument constructor. Each reflection failure
                // is rethrown as a RuntimeException that does not keep the original exception as
                // its cause.
                instance = implClass.newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(
                    "Cannot find implementation for " + klass.canonicalName + ". " + implName + " does not exist"
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor ${klass.canonicalName}")
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of ${klass.canonicalName}")
            }

            val database = instance as BaseDatabase
            // The open helper is created from the finished configuration before the specs,
            // migrations and converters are attached below.
            database.internalOpenHelper = database.createOpenHelper(dbConfiguration)

            val usedSpecs = BitSet()
            val specMap = database.autoMigrationSpecMap
            val providedSpecs = dbConfiguration.autoMigrationSpecs
            // Each required spec class is matched against the provided specs from last to first,
            // and the first match found, which is the last one in the list, is used. For example,
            // with provided [a1, a2] that both fit, a2 is taken, index 0 stays unset, and the loop
            // below throws.
            for (specClass in database.getRequiredAutoMigrationSpecs()) {
                var foundIndex = -1
                var index = providedSpecs.size - 1
                while (index >= 0) {
                    if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                        usedSpecs.set(index)
                        foundIndex = index
                        break
                    }
                    index--
                }
                if (foundIndex < 0) {
                    throw IllegalArgumentException(
                        "A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration."
                    )
                }
                specMap.put(specClass, providedSpecs[foundIndex])
            }
            // Every provided spec must have been claimed by some required class; any unclaimed
            // index fails the build.
            for (index in providedSpecs.size - 1 downTo 0) {
                if (!usedSpecs.get(index)) {
                    throw IllegalArgumentException(
                        "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                    )
                }
            }

            // Auto migrations are only added when no manual migration covers the same versions.
            @Suppress("UNCHECKED_CAST")
            for (migration in database.getAutoMigrations(specMap) as List<SchemaMigration>) {
                // An auto migration is added only when the container has no migration from the
                // same start to the same end version. For example, a manual 3 to 4 blocks an
                // automatic 3 to 4, but an automatic 3 to 5 is still added.
                val startVersion = migration.startVersion
                val container = dbConfiguration.migrationContainer
                val migrations = container.migrations
                val containsKey: Boolean
                if (migrations.containsKey(startVersion)) {
                    // A start version that maps to null is treated as having no targets, so the
                    // auto migration is added.
                    var targets = migrations.get(startVersion) as Map<*, *>?
                    if (targets == null) {
                        targets = MapUtils.empty()
                    }
                    containsKey = targets.containsKey(migration.endVersion)
                } else {
                    containsKey = false
                }
                if (!containsKey) {
                    container.addMigration(migration)
                }
            }

            // If a copying helper sits in the open helper's wrapper chain, it gets the final
            // configuration.
            val copyingHelper = BaseDatabase.unwrapOpenHelper(
                CopyingOpenHelper::class.java,
                database.getOpenHelper()
            ) as CopyingOpenHelper?
            if (copyingHelper != null) {
                copyingHelper.databaseConfiguration = dbConfiguration
            }
            // No auto closer is built on this path, so finding an auto-closing helper in the chain
            // ends the build with NullPointerException.
            if (BaseDatabase.unwrapOpenHelper(
                    AutoClosingOpenHelper::class.java,
                    database.getOpenHelper()
                ) as AutoClosingOpenHelper? != null
            ) {
                throw NullPointerException("autoCloser")
            }

            // Write-ahead logging is turned on only when the journal mode resolved to
            // WRITE_AHEAD_LOGGING, which includes AUTOMATIC on a device that is not low on RAM.
            val walEnabled = dbConfiguration.journalMode == BaseDatabase.JournalMode.WRITE_AHEAD_LOGGING
            database.getOpenHelper().setWriteAheadLoggingEnabled(walEnabled)
            database.callbacks = dbConfiguration.callbacks
            database.queryExecutor = dbConfiguration.queryExecutor
            ArrayDeque<Any>()
            database.allowMainThreadQueries = dbConfiguration.allowMainThreadQueries

            val usedConverters = BitSet()
            val providedConverters = dbConfiguration.typeConverters
            // Each converter class required by each key class is matched with the same backward
            // search as the specs, so with several fitting converters the last one provided wins.
            // Its instance goes into typeConverterMap under the required class.
            for (entry in database.getRequiredTypeConverters().entries) {
                val key = entry.key as Class<*>
                @Suppress("UNCHECKED_CAST")
                for (converterClass in entry.value as List<Class<*>>) {
                    var foundIndex = -1
                    var index = providedConverters.size - 1
                    while (index >= 0) {
                        if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                            usedConverters.set(index)
                            foundIndex = index
                            break
                        }
                        index--
                    }
                    if (foundIndex < 0) {
                        throw IllegalArgumentException(
                            "A required type converter (" + converterClass + ") for " + key.canonicalName + " is missing in the database configuration."
                        )
                    }
                    database.typeConverterMap.put(converterClass, providedConverters[foundIndex])
                }
            }
            // As with the specs, a provided converter that no required class claimed makes the
            // build fail, with the converter named in the message.
            for (index in providedConverters.size - 1 downTo 0) {
                if (!usedConverters.get(index)) {
                    throw IllegalArgumentException(
                        "Unexpected type converter " + providedConverters[index] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                    )
                }
            }

            // The cast fails with ClassCastException unless the reflectively built class is a
            // WorkDatabase.
            val workDatabase = database as WorkDatabase
            val trackers = ConstraintTrackers(context.applicationContext, taskExecutor)
            val processor = WorkProcessor(context.applicationContext, configuration, taskExecutor, workDatabase)
            // The schedulers are built from the same executor, database, trackers and processor
            // that go into WorkComponents, so all of them share one task executor and one
            // database.
            val schedulers = SchedulersFactory.INSTANCE.createSchedulers(
                context,
                configuration,
                taskExecutor,
                workDatabase,
                trackers,
                processor
            ) as List<*>

            return WorkComponents(
                context.applicationContext,
                configuration,
                taskExecutor,
                workDatabase,
                schedulers,
                processor,
                trackers
            )
        }

        /**
         * Searches the entries in declaration order with an exact, case-sensitive comparison and
         * returns the first match, or null when no optionName equals name.
         */
        fun findByName(name: String): NamedOption? = NamedOption.entries.find { it.optionName == name }

    }
}
