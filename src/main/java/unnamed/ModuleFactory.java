/*
 * One two-argument function class serves as a Koin scope factory, with id choosing what it builds.
 * Given a Scope and its parameters, id 0 resolves a Context plus track player, system settings and
 * audio file providers, and builds an OutgoingIncomingTonePlayer. Any other id resolves a Context
 * and a Json instance and builds a RecentMedicinesStore. Each call constructs a new object.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.Json;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory extends Lambda implements Function2 {
    public final int id;

    public ModuleFactory(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder factoryArgs = (ParametersHolder) obj2;
                // The Context is looked up through the helper, which takes the factory parameters;
                // the other dependencies are requested by Kotlin class with no qualifier or
                // parameters.
                Object context = scope.get(KoinScopeHelper.resolveClass(scope, "$this$factory", factoryArgs, "it", Context.class), null, null);
                TrackPlayerProvider trackPlayerProvider = (TrackPlayerProvider) scope.get(Reflection.getOrCreateKotlinClass(TrackPlayerProvider.class), null, null);
                SystemSettingsProvider settingsProvider = (SystemSettingsProvider) scope.get(Reflection.getOrCreateKotlinClass(SystemSettingsProvider.class), null, null);
                return new OutgoingIncomingTonePlayer((Context) context, trackPlayerProvider, settingsProvider, (AudioFileProvider) scope.get(Reflection.getOrCreateKotlinClass(AudioFileProvider.class), null, null));
            // Every id other than 0 lands here, not only 1.
            default:
                Scope otherScope = (Scope) obj;
                ParametersHolder otherArgs = (ParametersHolder) obj2;
                return new RecentMedicinesStore((Context) otherScope.get(KoinScopeHelper.resolveClass(otherScope, "$this$factory", otherArgs, "it", Context.class), null, null), (Json) otherScope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null));
        }
    }
}
