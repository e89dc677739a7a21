var N = window.AppNative;
function q(k) { var m = new RegExp('[?&]' + k + '=([^&#]*)').exec(location.search); return m ? decodeURIComponent(m[1].replace(/\+/g, ' ')) : ''; }
function parse(s) { try { return JSON.parse(s); } catch (e) { return {status: 0, info: '数据错误'}; } }
function items(r) { var d = r && r.data; if (d && !Array.isArray(d)) d = d.list || d.records || []; return Array.isArray(d) ? d : []; }
function label(it) { return it.title || it.name || ('#' + it.id); }
function msg(t) { document.getElementById('msg').textContent = t; }
function show(list, link) {
  var ul = document.getElementById('list'); ul.innerHTML = '';
  if (!list.length) { msg('暂无数据'); return; }
  list.forEach(function (it) {
    var li = document.createElement('li');
    if (link) { var a = document.createElement('a'); a.href = link(it); a.textContent = label(it); li.appendChild(a); }
    else li.textContent = label(it);
    ul.appendChild(li);
  });
}
function get(path) { return N ? parse(N.apiGet(path)) : {status: 0, info: '请在应用内打开'}; }
function ready() { if (N) N.pageReady(); }
document.getElementById('title').textContent = q('nav') || q('title') || document.title;
