/*
 * Deferred builder that, through invoke, derives a child LazyJavaResolver from a parent one. It
 * copies the parent's resolver components with ResolverCache.EMPTY in place of the cache, and
 * wraps them in a new context. That context keeps the parent's type parameter lookup and default
 * qualifiers. The new resolver pairs this context with the parent's containing declaration, the
 * parent's class source and the stored owner.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class LazyResolverFactory extends Lambda implements Function0 {
    public final ClassOwner containingOwner;
    public final LazyJavaResolver parentResolver;
    
    public LazyResolverFactory(final LazyJavaResolver parentResolver, final ClassOwner containingOwner) {
        super(0);
        this.parentResolver = parentResolver;
        this.containingOwner = containingOwner;
    }
    
    public Object invoke() {
        final LazyJavaResolver parentResolver = this.parentResolver;
        // The cache is the only component this factory replaces. Every other one is passed through
        // from the parent's components.
        final ResolverCache empty = ResolverCache.EMPTY;
        final ClassOwner containingOwner = this.containingOwner;
        final ResolverContext context = parentResolver.context;
        final ResolverComponents components = context.components;
        // copy of the components with the empty resolver cache; the last component keeps its default
        final ResolverComponents emptyCacheComponents = new ResolverComponents(components.storage, components.classLookup, components.binaryClassLocator, components.deserializedResolver, components.signaturePropagation, components.errorSink, empty, components.propertyInitializerEvaluator, components.samResolver, components.sourceFactory, components.moduleClassLookup, components.partProvider, components.loopChecker, components.lookupRecorder, components.module, components.reflectionTypes, components.annotationQualifierResolver, components.signatureEnhancer, components.classesTracker, components.settings, components.typeChecker, components.typeEnhancementState, components.moduleResolver, null, 8388608);
        // The child context reuses the parent's type parameter lookup and default qualifiers
        // unchanged, so only its components differ.
        final ResolverContext childContext = new ResolverContext(emptyCacheComponents, context.typeParameterLookup, context.defaultQualifiers);
        final DeclarationOwner containingDeclaration = parentResolver.getContainingDeclaration();
        // Each invoke builds a new context and resolver, and this factory keeps nothing between
        // calls.
        return new LazyJavaResolver(childContext, containingDeclaration, parentResolver.classSource, containingOwner);
    }
}
