package app.scope;

import app.di.DefinitionScope;

/**
 * 提供作用域的接口
 */
public interface ScopeProvider {
    /**
     * 获取作用域
     */
    DefinitionScope getScope();
}
