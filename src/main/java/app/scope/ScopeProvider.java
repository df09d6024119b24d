package app.scope;

import org.koin.core.scope.Scope;

/**
 * 提供作用域的接口
 */
public interface ScopeProvider {
    /**
     * 获取作用域
     */
    Scope getScope();
}
