/*
 * Creates the registry for Koin scopes and seeds it with the root scope. The root's qualifier
 * "_root_" goes into the definitions set, and the scope itself goes into the concurrent map under
 * its id.
 */
package koin.core;

import com.bumptech.glide.CommonUtils;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.scope.Scope;

/**
 * Holds the scope definitions and the open scopes, starting with the root scope.
 */
public final class ScopeRegistry
{
    public static final StringQualifier rootScopeQualifier = new StringQualifier("_root_");
    public final Koin _koin;
    public final HashSet scopeDefinitions;
    public final ConcurrentHashMap scopes;
    public final Scope rootScope;
    
    public ScopeRegistry(Koin _koin) {
        super();
        CommonUtils.checkNotNullParameter(_koin, "_koin");
        this._koin = _koin;
        this.scopeDefinitions = new HashSet<>();
        this.scopes = new ConcurrentHashMap<>();
        // The third argument marks this scope as the root one.
        this.rootScope = new Scope(rootScopeQualifier, "_root_", true, _koin);
        this.scopeDefinitions.add(this.rootScope.getScopeQualifier());
        // Registering the root here means it is present in scopes from construction on, before any
        // other scope opens.
        this.scopes.put(this.rootScope.getId(), this.rootScope);
    }
}
